package unnamed;

import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

import org.apache.log4j.net.JMSAppender;

/**
 * Holds the topic connection settings together with the JMS connection, session and publisher.
 * It copies the served library's JMS topic appender, which publishes the events.
 */
final public class JmsTopicClient extends JMSAppender
{
	private String host;
	private String port;
	private String username;
	private String password;
	private String clientId;
	private String topicName;
	private String subscriptionName;
	private SlidingToast retryPolicy;
	private String selector;
	private String destination;

	private boolean connected;
	private TopicConnection connection;
	private TopicSession session;
	private TopicPublisher publisher;

}
