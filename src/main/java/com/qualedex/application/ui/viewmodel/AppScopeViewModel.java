/*
 * Declares an empty interface with no methods, so implementing it adds no members.
 */
package com.qualedex.application.ui.viewmodel;

public interface AppScopeViewModel {
}
