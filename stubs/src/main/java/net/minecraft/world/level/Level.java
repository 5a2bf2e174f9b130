// Stand-in for Minecraft's Level: a server copy with a client copy that mirrors its blocks; nothing else of the game.
package net.minecraft.world.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = new RandomSource();
    /** The client copy of a server level; null on the client. */
    public final Level client;

    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    /** A server level with its client copy, which becomes the client's level. */
    public Level() {
        this.f_46443_ = false;
        this.client = new Level(true);
        // A server level here also installs its copy as the client's level, which Minecraft's
        // server levels never do.
        Minecraft.m_91087_().f_91073_ = client;
    }

    private Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.client = null;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public List<BlockEntity> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    /** Sets the state; the old block hears of it through m_6810_, a new entity block makes its block entity. */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        // Takes no flags and returns nothing, unlike Minecraft, whose setBlock returns whether the
        // block changed; neighbours are never updated here.
        if (old.equals(state)) return;
        if (state.m_60734_() == Blocks.AIR) states.remove(pos);
        else states.put(pos, state);
        // The new block's onPlace is never called here, unlike in Minecraft.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity existing = blockEntities.get(pos);
        if (existing != null) existing.setBlockState(state);
        else if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        if (client != null) client.setBlock(pos, state);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /** Breaks the block as a player would: its contents go through m_6810_, then its loot table's items drop. */
    public void destroyBlock(BlockPos pos) {
        BlockState old = getBlockState(pos);
        setBlock(pos, Blocks.AIR.m_49966_());
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(old.m_60734_());
        String table = "data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(table)) {
            if (in == null) return;
            // Every "name" value in the table drops one item here, and the pools, conditions,
            // counts and functions that Minecraft's loot tables apply are ignored.
            Matcher item = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (item.find())
                Containers.m_18992_(this, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.group(1)))));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound, and ignores position, volume, pitch and player, while
        // Minecraft's server level sends it to nearby players.
        sounds.add(sound);
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    /** sendBlockUpdated: the block entity's update packet reaches the client copy. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client == null || blockEntity == null) return;
        if (blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet && client.m_7702_(pos) != null)
            client.m_7702_(pos).onDataPacket(packet);
    }

    /** One game tick: every block entity's ticker runs, then each open menu syncs to the client or closes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : blockEntities()) {
            if (blockEntity.isRemoved()) continue;
            BlockState state = blockEntity.m_58900_();
            BlockEntityTicker ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.getType());
            if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
        if (client != null) client.tick();
        for (ServerPlayer player : players) {
            AbstractContainerMenu menu = player.containerMenu;
            if (menu == null) continue;
            // Menus sync here in the level's tick, while Minecraft does this in each server
            // player's own tick.
            if (menu.m_6875_(player)) menu.broadcastChanges(player.client.containerMenu);
            else player.closeContainer();
        }
    }
}
