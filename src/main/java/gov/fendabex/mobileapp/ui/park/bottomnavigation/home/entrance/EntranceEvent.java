/*
 * Closed set of events for the entrance screen. Dismissed and Refreshed carry no data, and
 * ScrollToItem carries a target position.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance;

public interface EntranceEvent {

	/**
	 * The private constructor leaves INSTANCE as the only object, so identity comparison suffices.
	 * The same holds for Refreshed.
	 */
	public final class Dismissed implements EntranceEvent {
		public static final Dismissed INSTANCE = new Dismissed();
		private Dismissed() {
		}
	}

	public final class Refreshed implements EntranceEvent {
		public static final Refreshed INSTANCE = new Refreshed();
		private Refreshed() {
		}
	}

	public final class ScrollToItem implements EntranceEvent {
		private final int position;

		public ScrollToItem(int position) {
			this.position = position;
		}

		public final int getPosition() {
			return position;
		}

		/**
		 * Equality depends only on position. new ScrollToItem(3) equals another new
		 * ScrollToItem(3), and toString gives "ScrollToItem(position=3)". A null argument fails
		 * the instanceof check and returns false.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ScrollToItem)) {
				return false;
			}
			ScrollToItem o = (ScrollToItem) other;
			return position == o.position;
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(position);
		}

		@Override
		public String toString() {
			return "ScrollToItem(position=" + position + ")";
		}
	}

}
