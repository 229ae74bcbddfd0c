// Stand-in for Glide's request priority.
package com.bumptech.glide;

public enum g_2 {
    /**
     * Has only HIGH, unlike Glide's Priority, which also has IMMEDIATE, NORMAL and LOW.
     */
    HIGH
}
