/*
 * Nothing is cached, so each getter reads the wrapped state at call time and the view follows
 * changes made to that state elsewhere. Every setter returns normally, so callers get no error,
 * and reading the value back still yields the wrapped value.
 */
package unnamed;

/**
 * Read-only view of another state: getters delegate to the wrapped state, setters do nothing.
 */
public final class ReadOnlyStateView extends StateRecord2 {
	/**
	 * The only source for reads; it is set once in the constructor and never changed.
	 */
	private StateRecord2 wrapped;
	private StateSnapshot snapshot;

	@Override
	public final boolean isInitialized() {
		return wrapped.isInitialized();
	}

	@Override
	public final long getStartTime() {
		return wrapped.getStartTime();
	}

	@Override
	public final CompoundTag copyData(CompoundTag data) {
		// The caller's tag goes straight to the wrapped state, and the view adds no copy or guard,
		// so whatever wrapped does with it passes through.
		return wrapped.copyData(data);
	}

	@Override
	public final CompoundTag getData() {
		// Returns the wrapped state's tag as it comes; no copy is made here.
		return wrapped.getData();
	}

	@Override
	public final boolean isLocked() {
		return wrapped.isLocked();
	}

	@Override
	public final void setInitialized(boolean initialized) {}

	@Override
	public final void setName(String name) {}

	@Override
	public final void setLocked(boolean locked) {}

	@Override
	public final void setMode(NamedEnumRegistry mode) {}

	@Override
	public final int getVersion() {
		return wrapped.getVersion();
	}

	@Override
	public final CompoundTag getExtraData() {
		return wrapped.getExtraData();
	}

	@Override
	public final int getCounter() {
		return wrapped.getCounter();
	}

	@Override
	public final void setVersion(int version) {}

	@Override
	public final long getLastUpdate() {
		return wrapped.getLastUpdate();
	}

	@Override
	public final void setEnabled(boolean enabled) {}

	@Override
	public final GameType getLayoutType() {
		return wrapped.getLayoutType();
	}

	@Override
	public final int getOriginX() {
		return wrapped.getOriginX();
	}

	@Override
	public final void setCounter(int counter) {}

	@Override
	public final String getName() {
		return wrapped.getName();
	}

	@Override
	public final long getTotalTime() {
		return wrapped.getTotalTime();
	}

	@Override
	public final boolean isEnabled() {
		return wrapped.isEnabled();
	}

	/**
	 * No null check: with a null wrapped every getter throws NullPointerException, while the
	 * setters still return without error.
	 */
	public ReadOnlyStateView(StateRecord2 wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public final long getSize() {
		return wrapped.getSize();
	}

	@Override
	public final TranslationMap getRules() {
		return wrapped.getRules();
	}

	@Override
	public final void setOriginX(int x) {}

	@Override
	public final void setOriginY(int y) {}

	@Override
	public final int getOriginY() {
		return wrapped.getOriginY();
	}

	@Override
	public final int getOriginZ() {
		return wrapped.getOriginZ();
	}

	@Override
	public final boolean isHidden() {
		return wrapped.isHidden();
	}

	@Override
	public final void setOriginZ(int z) {}

	@Override
	public final int getLimit() {
		return wrapped.getLimit();
	}

	@Override
	public final NamedEnumRegistry getMode() {
		return wrapped.getMode();
	}

	@Override
	public final int getDuration() {
		return wrapped.getDuration();
	}

	@Override
	public final boolean isShared() {
		return wrapped.isShared();
	}

	@Override
	public final boolean isStrict() {
		return wrapped.isStrict();
	}

	@Override
	public final void setStartTime(long time) {}

	/**
	 * Discarded like the per-axis setters, so getOriginX, getOriginY and getOriginZ keep reporting
	 * the wrapped coordinates.
	 */
	@Override
	public final void setOrigin(int x, int y, int z) {}

	@Override
	public final void setTotalTime(long time) {}

	@Override
	public final void setLimit(int limit) {}

	@Override
	public final long getCurrentTime() {
		return wrapped.getCurrentTime();
	}
}
