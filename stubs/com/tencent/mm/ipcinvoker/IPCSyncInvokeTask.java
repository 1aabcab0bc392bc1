// Stand-in for the IPC library's sync task type; the project names it only as a type bound.
package com.tencent.mm.ipcinvoker;

/**
 * Declares no method, unlike the IPC library's interface, which requires ResultType
 * invoke(InputType data).
 */
public interface IPCSyncInvokeTask<InputType, ResultType> {
}
