/*
 * Declares no members; the forwarders taking an instance never store it.
 */
package app.exam.listener;

import contract.ApiCallback;

public class ExamApiClient implements ApiCallback {
}
