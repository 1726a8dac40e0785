package com.facebook.ipc.composer.model;

/** Whose timeline a post goes to: the viewer's own (undirected) or another person's. */
public enum TargetType {
  UNDIRECTED,
  USER
}
