/*
 * Builds and parses the Intent that starts BIMTechnologyActivity, which carries no extras. Keys is
 * empty, bundle() returns an empty Bundle, and the state and parse helpers write nothing to the
 * activity. Builder collects intent flags, optional start options and two transition animations.
 * start builds the intent, launches it, then overrides the transition.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("UnusedAssignment")
public class BIMTechnologyActivityBundler {
    public static final String TAG = "BIMTechnologyActivityBundler";

    
    
    public static Builder build() {
        return new BIMTechnologyActivityBundler.Builder();
    }
    
    public static Parser parse(Bundle bd) {
        return new BIMTechnologyActivityBundler.Parser(bd);
    }
    
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull reports true, so callers check that rather
        // than catching an exception.
        if (intent == null) return new Parser(null);
        else return parse(intent.getExtras());
    }
    
    @SuppressWarnings("WeakerAccess")
    public interface Keys {
        
    }
    
    public static void restoreState(BIMTechnologyActivity object, Bundle outState) {
        
    }
    
    public static Bundle saveState(BIMTechnologyActivity object, Bundle outState) {
        // Creates a bundle when none is passed, so the result is never null even though nothing is
        // written to it.
        if (outState == null) outState = new Bundle();
        return outState;
    }
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean isNull() {
            return (bundle == null);
        }
        
        
        
        
        public void into(BIMTechnologyActivity object) {
            
        }
    }
    
    public static class Builder {
        
        
        
        private Bundle options;
        private int flags;
        
        
		private int enterAnimRes;
		
		private int exitAnimRes;
		
        private Builder() {}
        
        public Builder addFlag(int flag) {
            // Flags accumulate by OR; for example, adding 0x1 then 0x4 gives 0x5. intent() later
            // sets them all at once.
            flags |= flag;
            return this;
        }
        
		public Builder enterAnimRes(int res) {
			this.enterAnimRes = res;
			return this;
		}
		
		public Builder exitAnimRes(int res) {
			this.exitAnimRes = res;
			return this;
		}
        
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            
            
            
            
            return bundle;
        }
        
        public Intent intent(Context context) {
            Intent intent = new Intent(context, BIMTechnologyActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }
        
        public void start(Context context) {
            // The options bundle goes to startActivity only when one was given.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
			// The transition is overridden only when starting from an Activity. Animation
			// resources that were never set stay 0.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
        }
    }
}
