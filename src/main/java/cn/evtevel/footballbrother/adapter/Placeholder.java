/*
 * Empty public class with no fields or methods.
 */
package cn.evtevel.footballbrother.adapter;

public class Placeholder {
}
