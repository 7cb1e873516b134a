/*
 * Subclasses AppGlideModule without overriding anything, so Glide's default configuration applies.
 */
package com.welterex.work.manager.config;

public class GlideConfig extends com.bumptech.glide.module.AppGlideModule {
}
