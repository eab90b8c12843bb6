/*
 * A plain data holder for one line of the gold record, with a getter and setter per field.
 */
package com.lorverix.sportstravel.entity.card;

/**
 * One line of the user's gold record (User/userLog). type is is_income: 1 for income.
 */
public class GoldenRecordEntity {
    private String name;
    /**
     * The amount of gold on this line. Whether it counts as income is given by type, not by the
     * sign of this value.
     */
    private int count;
    private int type;
    /**
     * The date and time are held as two separate strings and are never parsed here.
     */
    private String dateYear;
    private String dateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDateYear() {
        return dateYear;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
