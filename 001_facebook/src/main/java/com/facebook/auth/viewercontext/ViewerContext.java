package com.facebook.auth.viewercontext;

/** Who the viewer acts as (themself or a page they manage); the composer acts as the viewer. */
public class ViewerContext {
}
