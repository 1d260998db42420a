/*
 * Empty serializable base type, so subclasses are Serializable without declaring it.
 */
package com.valrotro.yq.base;

import java.io.Serializable;

public class BaseBean implements Serializable
{
}
