/*
 * Forwards every logging call to a shared, replaceable delegate, falling back to a substitute when
 * none is set. Each level method asks resolveDelegate for a target: the volatile public delegate
 * if present, otherwise a shared no-op logger or a lazily built QueueLogger that writes into the
 * queue passed at construction. Event objects take a separate path: the delegate's class is
 * inspected by reflection once, and the result is cached for later calls. Instances are equal, and
 * hash alike, by name alone.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

public final class DelegatingLogger implements Logger2
{

	private Method logMethod;
	
	/**
	 * A fallback logger to be used when there is a null delegate.
	 */
	private QueueLogger fallback;
	/**
	 * The name of this instance.
	 */
	private String name;
	/**
	 * Boxed so that null can mean the reflective lookup has not run yet.
	 */
	private Boolean methodAvailable;
	private boolean useNullLogger;
	private Queue<ErrorRecord> eventQueue;
	/**
	 * Volatile so a delegate assigned on another thread becomes visible to the forwarding methods
	 * without locking.
	 */
	public volatile Logger2 delegate;
	
	/**
	 * Picks the target on each call, so setting delegate later redirects all further calls at
	 * once; until then the choice between no-op and queueing is fixed by the constructor flag.
	 */
	private Logger2 resolveDelegate()
	{
		if (this.delegate != null)
			return this.delegate;
		
		if (this.useNullLogger)
			return NullLogger.INSTANCE;
		
		final DelegatingLogger self = this;
		// Built on first need and then reused, so all messages logged before a delegate exists go
		// to the same queue-backed logger.
		if (self.fallback == null)
			self.fallback = new QueueLogger(self, self.eventQueue);
		
		return self.fallback;
	}
	
	public final String getLoggerName()
	{
		return this.name;
	}
	
	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (this.getClass() != o.getClass()))
			return false;
		
		final DelegatingLogger other = (DelegatingLogger) o;
		// Equality ignores the delegate and the queue, so two loggers with the same name compare
		// equal even when they forward to different places.
		return this.name.equals(other.name);
	}
	
	@Override
	public final int hashCode()
	{
		return this.name.hashCode();
	}
	
	public DelegatingLogger(final String name, final Queue<ErrorRecord> queue, final boolean useNullLogger)
	{
		this.name = name;
		this.eventQueue = queue;
		this.useNullLogger = useNullLogger;
	}
	
	public final void logWarn(final String message, final Throwable e)
	{
		resolveDelegate().logWarn(message, e);
	}
	
	public final void logInfo(final String message)
	{
		resolveDelegate().logInfo(message);
	}
	
	public final void logDebug(final String message, final Object arg)
	{
		resolveDelegate().logDebug(message, arg);
	}
	
	public final void logFormat(final String message, final Object firstArgument, final Object secondArgument)
	{
		resolveDelegate().logFormat(message, firstArgument, secondArgument);
	}
	
	public final boolean isEnabled()
	{
		return resolveDelegate().isEnabled();
	}
	
	public final void logMessage(final LogEvent event)
	{
		// Unlike the other methods this bypasses resolveDelegate and calls the delegate directly,
		// so neither the fallback nor the no-op logger ever sees a LogEvent.
		if (this.isMethodAvailable())
			try
			{
				// Any reflection failure is caught and discarded, so the caller gets no sign that
				// the event was not delivered.
				this.logMethod.invoke(this.delegate, event);
			}
			catch (IllegalAccessException e)
			{
			}
			catch (IllegalArgumentException e)
			{
			}
			catch (InvocationTargetException e)
			{
			}
	}
	
	// Looks up once whether the delegate accepts a LogEvent and caches the answer
	public final boolean isMethodAvailable()
	{
		if (this.methodAvailable != null)
		{
			return this.methodAvailable.booleanValue();
		}
		else
			try
			{
				// The method is looked up on the delegate present at the first call; the cached
				// answer and Method are kept even if delegate is replaced afterwards.
				this.logMethod = this.delegate.getClass().getMethod(LiteralStrings.strings[801], new Class[]
				{ LogEvent.class });
				this.methodAvailable = Boolean.valueOf(true);
			}
			catch (NoSuchMethodException e)
			{
				this.methodAvailable = Boolean.valueOf(false);
			}
		return this.methodAvailable.booleanValue();
	}
	
	public final void logMessage(final String message)
	{
		resolveDelegate().logMessage(message);
	}
	
	public final void logFatal(final String message)
	{
		resolveDelegate().logFatal(message);
	}
	
	public final void logError(final String message, final Throwable e)
	{
		resolveDelegate().logError(message, e);
	}
	
	public final void logNotice(final String message)
	{
		resolveDelegate().logNotice(message);
	}
	
	public final void logTrace(final String message, final Throwable e)
	{
		resolveDelegate().logTrace(message, e);
	}
}
