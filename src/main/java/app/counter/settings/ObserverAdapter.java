/*
 * Wraps a Function1 so it can be handed to the alias fields' observe calls, and forwards each
 * observed value to that function. The handler number is stored, but every branch of each switch
 * does the same thing, so adapters with different handlers behave alike. Equality and hash code
 * both come from the wrapped function alone, and the handler takes no part in them.
 */
package app.counter.settings;

import androidx.lifecycle.A_2;
import kotlin.jvm.functions.Function1;

// Adapts a function to A_2 so it can be passed to z_2.d; two adapters are
// equal when they wrap the same function.
public final class ObserverAdapter implements A_2 {
    /**
     * Selects a switch branch in each method. SettingsFragment2 always passes 0, and any value,
     * including ones outside 0 to 4, leads to the same behaviour.
     */
    public final int handler;
    /**
     * Must be non-null, since both a and hashCode call methods on it.
     */
    public final Function1 source;

    public ObserverAdapter(Function1 source, int handler) {
        this.handler = handler;
        this.source = source;
    }

    @Override
    public final void a(Object obj) {
    	switch(
    	this.handler) {
    		case 0: {
    			this.source.invoke(obj);
    			break;
    		}
    		case 1: {
    			this.source.invoke(obj);
    			break;
    		}
    		case 2: {
    			this.source.invoke(obj);
    			break;
    		}
    		case 3: {
    			this.source.invoke(obj);
    			break;
    		}
    		case 4: {
    			this.source.invoke(obj);
    			break;
    		}
    		default: {
    			this.source.invoke(obj);
    			break;
    		}
    	}
    }

    public final kotlin.Function getSource() {
    	switch(
    	this.handler) {
    		case 0: {
    			return source;
    		}
    		case 1: {
    			return source;
    		}
    		case 2: {
    			return source;
    		}
    		case 3: {
    			return source;
    		}
    		case 4: {
    			return source;
    		}
    		default: {
    			return source;
    		}
    	}
    }

    @Override
    public final boolean equals(Object other) {
    	switch(
    	this.handler) {
    		case 0: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    		case 1: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    		case 2: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    		case 3: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    		case 4: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    		default: {
    			boolean eq = false;
    	        if (other instanceof A_2 && other instanceof ObserverAdapter) {
    	            kotlin.Function otherSrc = ((ObserverAdapter) other).getSource();
    	            eq = A1.h_2.a(this.source, otherSrc);
    	        }
    	        return eq;
    		}
    	}
    }

    @Override
    public final int hashCode() {
    	switch(
    		this.handler) {
    			case 0: {
    				return this.source.hashCode();
    			}
    			case 1: {
    				return this.source.hashCode();
    			}
    			case 2: {
    				return this.source.hashCode();
    			}
    			case 3: {
    				return this.source.hashCode();
    			}
    			case 4: {
    				return this.source.hashCode();
    			}
    			default: {
    				return this.source.hashCode();
    			}
		}
    }
    
}
