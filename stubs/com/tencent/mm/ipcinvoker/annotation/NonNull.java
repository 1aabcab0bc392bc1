// Stand-in for the IPC library's @NonNull annotation; documentation only.
package com.tencent.mm.ipcinvoker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
