package com.alnetro.model;

/**
 * This class allows handling library Chapter as a single
 * object.
 *
 */
public class Chapter {

    /**
     * Kept as text, like the id in title, which the chapter search matches by substring rather
     * than by value.
     */
    public String number;
    public String name;
    public String title;
    public String subtitle;
}
