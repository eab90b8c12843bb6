/*
 * A plain data holder for the digit images of the game skin. It has eleven string fields, each
 * with a getter and setter and no logic.
 */
package com.lorverix.sportstravel.entity.game;

/**
 * Digit images of the old game skin, one local path for each digit, plus the multiply sign.
 */
public class GameNumberDataEntity {
    private String multiple;
    /**
     * The digits are separate named fields rather than an array, so code that draws a number must
     * map each digit from 0 to 9 to its getter. For example, 25 takes getTwo and then getFive.
     */
    private String zero;
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;
    private String eight;
    /**
     * Each path starts null. A digit whose image was never set gives null, so a number that uses
     * that digit gets no image for it.
     */
    private String nine;

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public String getEight() {
        return eight;
    }

    public void setEight(String eight) {
        this.eight = eight;
    }

    public String getNine() {
        return nine;
    }

    public void setNine(String nine) {
        this.nine = nine;
    }
}
