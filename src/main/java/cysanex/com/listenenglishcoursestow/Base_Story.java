package cysanex.com.listenenglishcoursestow;

/**
 * A section of the lesson screen, as List_Story_Tow's list names it.
 */
public class Base_Story {
}
