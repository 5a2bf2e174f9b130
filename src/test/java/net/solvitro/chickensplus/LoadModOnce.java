package net.solvitro.chickensplus;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Loads the mod once, as a client, before any test class loads (so the mixin target is still
 * untouched), with a fresh game directory; and the world helpers the tests share.
 */
public class LoadModOnce implements LauncherSessionListener {
    static final Path GAME_DIR = Path.of("target", "test-run");
    static final Path CONFIG = GAME_DIR.resolve("config").resolve("chickensplus-common.toml");
    static final BlockPos POS = new BlockPos(0, 64, 0);
    private static boolean loaded;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (loaded) return;
        loaded = true;
        if (Files.exists(GAME_DIR)) {
            try (Stream<Path> files = Files.walk(GAME_DIR)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        StandInLoader.load(GAME_DIR, Dist.CLIENT);
    }

    /** A player in a new world, looking the given way (yaw: south 0, west 90, north 180, east 270). */
    static ServerPlayer player(float yRot) {
        ServerPlayer player = new ServerPlayer(new Level());
        player.yRot = yRot;
        return player;
    }

    /** The player places the roost item at POS. */
    static void place(ServerPlayer player, Item roostItem) {
        ((BlockItem) roostItem).place(new BlockPlaceContext(player, POS));
    }

    static int ticksUntil(Level level, java.util.function.BooleanSupplier done) {
        int ticks = 0;
        while (!done.getAsBoolean() && ticks < 100000) {
            level.tick();
            ticks++;
        }
        return ticks;
    }

    /** Ticks for a cycle that adds perTick while progress is at most 1000, then lays on the next tick. */
    static int ticksToLay(double perTick) {
        int ticks = 1;
        for (double progress = 0; progress <= 1000; progress += perTick) ticks++;
        return ticks;
    }
}
