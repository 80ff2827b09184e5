package com.google.android.material.internal;

import com.qualerix.glass.melvitra.wirelessadb.MirrorStatusWaiter;

/**
 * The Sleeper a MirrorStatusWaiter is built with.
 */
public final class ThreadSleeper implements MirrorStatusWaiter.Sleeper {
}
