package com.facebook.ipc.composer.model;

/** Whose timeline a post goes to. */
public enum TargetType {
  UNDIRECTED,
  USER
}
