package com.lorverix.sportstravel.entity.dx;

/**
 * The next checkpoint's clue: its id, name, clue picture and clue text.
 */
public class DxNextEntity {
    private int id;
    private String name;
    private String nextPic;
    private String nextContent;

    public DxNextEntity(int id, String name, String nextPic, String nextContent) {
        this.id = id;
        this.name = name;
        this.nextPic = nextPic;
        this.nextContent = nextContent;
    }
}
