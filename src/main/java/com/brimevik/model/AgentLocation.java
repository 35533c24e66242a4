/*
 * Holds an agent location's id and name as read-only strings with no setters.
 */
package com.brimevik.model;

public class AgentLocation {

    private String agentLocationId;
    private String agentLocationName;

    public String getAgentLocationId() {
        return agentLocationId;
    }

    public String getAgentLocationName() {
        return agentLocationName;
    }
}
