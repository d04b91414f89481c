/*
 * Declares no fields or methods; it only marks a type as Serializable.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class AddItemressBean implements Serializable {
}
