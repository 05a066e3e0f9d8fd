/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package cn.evtevel.footballbrother.bean;

public class NearByPlaceBean {

}
