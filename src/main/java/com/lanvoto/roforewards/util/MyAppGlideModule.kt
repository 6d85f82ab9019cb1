/*
 * Registers an app-level Glide module through the annotation, so Glide builds its generated API
 * for this app.
 */
package com.lanvoto.roforewards.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
