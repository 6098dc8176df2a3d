// Stand-in for speedviewlib's components.Style (com.github.anastr:speedviewlib is not served): a section's line cap.
package com.github.anastr.speedviewlib.components;

public enum Style {
    SQUARE, ROUND, BUTT
}
