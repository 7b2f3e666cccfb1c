/*
 * Adds nothing to BaseImage and only gives that image shape its own type.
 */
package com.bs.ecommerce.model;

public class DefaultPictureModel extends BaseImage { }
