// Stand-in for Minecraft's SoundEvents: only the sound that the roosts play, named by its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11752_ = new SoundEvent(new ResourceLocation("minecraft", "f_11752_"));
}
