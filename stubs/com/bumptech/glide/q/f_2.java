// Stand-in for Glide's request options.
package com.bumptech.glide.q;

import com.bumptech.glide.g_2;

public class f_2 {

    public int placeholder;
    public int error;

    public f_2 i() {
        return this;
    }

    public f_2 T(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public f_2 h(int error) {
        this.error = error;
        return this;
    }

    /**
     * The priority is ignored here, unlike Glide, which keeps it.
     */
    public f_2 U(g_2 priority) {
        return this;
    }
}
