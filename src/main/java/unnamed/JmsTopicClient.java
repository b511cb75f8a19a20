package unnamed;

import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Holds the topic connection settings together with the JMS connection, session and publisher.
 */
final public class JmsTopicClient extends AbstractMessageClient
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
