/*
 * Shape kinds; ShapeRecognizer builds comparison models only for RECT and OVAL.
 */
package com.instabug.library.annotation.recognition;

public enum ShapeKind {

    ARROW,
    RECT,
    OVAL,
    LINE,
    NONE
}
