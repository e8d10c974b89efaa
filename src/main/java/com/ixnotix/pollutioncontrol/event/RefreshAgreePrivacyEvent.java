/*
 * Carries a single immutable boolean, isAgree, to receivers of this event.
 */
package com.ixnotix.pollutioncontrol.event;

public class RefreshAgreePrivacyEvent {

    public final boolean isAgree;

    public RefreshAgreePrivacyEvent(boolean isAgree){
        this.isAgree = isAgree;
    }

}
