/*
 * Holds the orthodox mode flag in three forms. Two static fields record a pending choice and
 * whether one was made. A static client-side flag is set from outside. A server flag is persisted
 * in world saved data under "orthodox_mode", where setEnabled writes it and isEnabled reads it
 * back.
 */
package com.example.noarmor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class OrthodoxModeTracker {
    private static boolean pendingChoice = false;
    private static boolean choiceMade = false;
    /**
     * Kept apart from the saved flag; isEnabled never reads it.
     */
    private static boolean clientEnabled = false;

    public static void setClientEnabled(boolean enabled) {
        clientEnabled = enabled;
    }

    public static boolean isClientEnabled() {
        return clientEnabled;
    }

    /**
     * Sets choiceMade even when enabled is false, so hasPending reports that a choice exists and
     * getPending gives its value; clear resets both.
     */
    public static void setPending(boolean enabled) {
        pendingChoice = enabled;
        choiceMade = true;
    }

    public static boolean hasPending() {
        return choiceMade;
    }

    public static boolean getPending() {
        return pendingChoice;
    }

    public static void clear() {
        choiceMade = false;
        pendingChoice = false;
    }

    public static boolean isEnabled(Level level) {
        // When level.f_46443_ is true this returns false without touching storage; the ServerLevel
        // cast only happens otherwise.
        if (level.f_46443_) {
            return false;
        }
        // Both methods go through the same level chain and key, so the flag setEnabled writes is
        // the one isEnabled reads. A null result reads as false.
        ServerLevel serverLevel = ((ServerLevel) level).m_7654_().m_129783_();
        DimensionDataStorage storage = serverLevel.m_8895_();
        OrthodoxModeSavedData data = storage.m_164861_(OrthodoxModeSavedData::new, OrthodoxModeSavedData::new, "orthodox_mode");
        return data != null && data.enabled;
    }

    public static void setEnabled(Level level, boolean enabled) {
        if (level.f_46443_) {
            return;
        }
        ServerLevel serverLevel = ((ServerLevel) level).m_7654_().m_129783_();
        DimensionDataStorage storage = serverLevel.m_8895_();
        OrthodoxModeSavedData data = storage.m_164861_(OrthodoxModeSavedData::new, OrthodoxModeSavedData::new, "orthodox_mode");
        if (data != null) {
            data.setEnabled(enabled);
        }
    }

    public static class OrthodoxModeSavedData extends SavedData {
        private boolean enabled;

        public OrthodoxModeSavedData() {
        }

        public OrthodoxModeSavedData(CompoundTag tag) {
            this.enabled = tag.m_128471_("enabled");
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            // m_77762_ is called on every change, the only write path besides the tag constructor.
            m_77762_();
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("enabled", enabled);
            return tag;
        }
    }
}
