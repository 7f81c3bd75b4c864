/*
 * A check made per position: isValid tests a value at an index, and isAttantion reports on an
 * index alone.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

public interface LearnValidator {
    boolean isValid(int index, String value);

    boolean isAttantion(int index);
}
