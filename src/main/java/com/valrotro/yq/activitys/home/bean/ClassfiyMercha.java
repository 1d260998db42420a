/*
 * Declares no fields or methods, so it carries no data.
 */
package com.valrotro.yq.activitys.home.bean;

public class ClassfiyMercha {
}
