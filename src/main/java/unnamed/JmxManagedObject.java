/*
 * Abstract holder of JMX registration state: an MBeanServer, a description and listeners.
 */
package unnamed;

import java.util.Vector;

import javax.management.MBeanServer;

public abstract class JmxManagedObject {
    private NodeIterator2 objectName;
    private ConnectionStateMap registry;
    
    private String description;
    
    private Vector listeners;
    
    public MBeanServer server;

}
