/*
 * Replaces the roost's tick with one that keeps progress in a double and divides each tick's gain
 * by a configured setting. On the server, while canRun holds, progress grows by the input slot's
 * progress value divided by that setting. Once progress passes 1000, the output stack is inserted,
 * and only a full insertion plays a sound, spawns particles and resets progress. When the roost
 * cannot run, progress drops to zero. The shadowed members refer to the roost class's own fields
 * and methods, so the bodies written here never run.
 */
package net.solvitro.chickensplus.mixins;

import net.creeperhost.chickens.blockentities.BlockEntityRoost;
import net.creeperhost.chickens.capability.SmartInventory;
import net.creeperhost.chickens.util.InventoryHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.GModConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = BlockEntityRoost.class, remap = false)
public class BlockEntityRoostMixin extends BlockEntity implements MenuProvider {
    @Shadow
    public SmartInventory inventory;

    @Shadow public boolean canRun(){
        return false;
    };
    @Shadow public int getProgressValue(ItemStack input){
        return 0;
    }

    @Shadow public ItemStack getOutputStack(){
        return ItemStack.f_41583_;
    };
    @Shadow public void spawnParticle(Level worldIn, double posX, double posY, double posZ, RandomSource rand) {}


    @Unique
    public double chickensplus$progress = 0;
    @Shadow public int progress;

    /**
     * Needed only to extend BlockEntity; as a mixin constructor it is not merged into the roost.
     */
    public BlockEntityRoostMixin(BlockEntityType<?> p_155228_, BlockPos p_155229_, BlockState p_155230_) {
        super(p_155228_, p_155229_, p_155230_);
    }


    /**
     * @reason change roost speed
     */
    @Overwrite(remap = false)
    public void tick()
    {
        // Does nothing without a level or on the client side.
        if (f_58857_ != null && !f_58857_.f_46443_)
        {
            if (canRun())
            {
                // The check is strictly greater than 1000. With a progress value of 10 and a
                // divisor of 2, each tick adds 5, so progress is exactly 1000 after 200 ticks,
                // reaches 1005 on tick 201, and the output is inserted on tick 202.
                if (chickensplus$progress > 1000)
                {
                    ItemStack remainder = InventoryHelper.insertItemStacked(inventory, getOutputStack(), false); //PUT OUTPUT
                    // If any of the output does not fit, progress stays above 1000 and insertion
                    // is retried every tick with no further gain.
                    if (remainder.m_41619_())
                    {
                        f_58857_.m_5594_(null, m_58899_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 0.5F, 0.8F);
                        spawnParticle(f_58857_, m_58899_().m_123341_(), m_58899_().m_123342_() + 1, m_58899_().m_123343_(), f_58857_.f_46441_);
                        chickensplus$progress = 0;
                    }
                } else
                {
                    // The gain is computed from whatever stack is in inventory slot 0.
                    chickensplus$progress += getProgressValue(inventory.getStackInSlot(0)) / GModConfig.COMMON.defaultRoostProgressRateMultiplier.get();
                }
            } else
            {
                // Any partial progress is discarded as soon as the roost cannot run.
                chickensplus$progress = 0;
            }

            // the original integer field is kept in sync for the menu and other readers
            this.progress = (int) chickensplus$progress;
        }
    }

    @Shadow
    public Component m_5446_() {
        return null;
    }

    @Shadow
    public AbstractContainerMenu m_7208_(int i, Inventory inventory, Player player) {
        return null;
    }
}
