/*
 * A plain data holder for one NPC, with a getter and setter per field and no logic.
 */
package com.lorverix.sportstravel.entity.game;

/**
 * An NPC of the old game map (npcData): id, name, icon and voice flag.
 */
public class GameNpcDataEntity {
    /**
     * The key used to match an exit dialog to this NPC. The NPC's icon, name and voice are then
     * copied into that dialog.
     */
    private int npcId;
    private String name;
    private String icon;
    private int voice;

    public int getNpcId() {
        return npcId;
    }

    public void setNpcId(int npcId) {
        this.npcId = npcId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
