package com.facebook.auth.viewercontext;

/** Who the viewer acts as. */
public class ViewerContext {
}
