// Stand-in for Minecraft's BlockEntity, with Forge's capability and data packet defaults.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState state;
    private boolean removed;
    /** level */
    protected Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity type for " + state.m_60734_());
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public BlockEntityType<?> getType() { return type; }
    /** getBlockPos */
    public BlockPos m_58899_() { return pos; }
    /** getBlockState */
    public BlockState m_58900_() { return state; }
    public void setBlockState(BlockState state) { this.state = state; }
    public void setLevel(Level level) { f_58857_ = level; }
    public boolean isRemoved() { return removed; }
    public void setRemoved() { removed = true; }

    /** setChanged */
    public void m_6596_() {
    }

    /** load */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional */
    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** getUpdatePacket */
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    /** getUpdateTag */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** Forge's default: the packet's tag is loaded. */
    public void onDataPacket(ClientboundBlockEntityDataPacket packet) {
        if (packet.getTag() != null) m_142466_(packet.getTag());
    }

    /**
     * Always empty here, unlike Forge, where a block entity also finds capabilities attached to it
     * by events.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }
}
