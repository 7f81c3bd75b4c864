/*
 * Holds one key of a typing keyboard as a character plus a type code (SIMPLE, REMOVE, SPACE or
 * EMPTY) that decides how the key is shown.
 */
package com.galvenor.fluentu.ui.learn.typing;

public class Letter {
    public static final int SIMPLE = 0, REMOVE = 1, SPACE = 2, EMPTY = 3;
    public int type;
    public char letterChar;

    public Letter(int type, char letter) {
        this.type = type;
        this.letterChar = letter;
    }

    public Letter(char letterChar) {
        this.letterChar = letterChar;
        this.type = SIMPLE;
    }
}
