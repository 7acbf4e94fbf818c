/*
 * A value key for a service binding: two configs with the same action and package are equal and
 * hash alike, so a map keyed on them finds one shared record.
 */
package app.connection;

import java.util.Objects;

/**
 * What a connection binds to: the service's action and package. Equal configs share one record.
 */
public final class ConnectionConfig {
    public final String action;
    public final String packageName;

    public ConnectionConfig(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof ConnectionConfig)) {
            return false;
        }
        ConnectionConfig other = (ConnectionConfig) o;
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(action, packageName);
    }

    @Override
    public final String toString() {
        return "action=" + action + " package=" + packageName;
    }
}
