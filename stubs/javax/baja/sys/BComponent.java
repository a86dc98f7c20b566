// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BComponent
{
  /**
   * This stub keeps only the default value and drops the flags and facets, which Niagara stores
   * with the property.
   */
  protected static Property newProperty( int flags, Object defaultValue, BFacets facets ) { return new Property( defaultValue ); }

  protected static Action newAction( int flags, BFacets facets ) { return new Action(); }

  public Object get( Property prop ) { return values.getOrDefault( prop, prop.defaultValue ); }

  public void set( Property prop, Object value, Context cx )
  {
    values.put( prop, value );
    changed( prop, cx );
  }

  public void invoke( Action action, Object arg, Context cx )
  {
    try
      {
      for( Field field : getClass().getFields() )
        {
        if( field.get( null ) == action )
          {
          String name = field.getName();
          getClass().getMethod( "do" + Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 ) ).invoke( this );
          }
        }
      }
    catch( Exception ex )
      {
      throw new RuntimeException( ex );
      }
  }

  public Type getType() { return Sys.loadType( getClass() ); }

  public void started() {}

  public void stopped() {}

  public void changed( Property prop, Context cx ) {}

  public boolean isParentLegal( BComponent parent ) { return true; }

  public boolean isRunning() { return running; }

  public BComponent getParent() { return parent; }

  /**
   * The name is ignored and the child is not stored as a slot. Niagara adds it as a dynamic
   * property under that name.
   */
  public void add( String name, BComponent child )
  {
    if( !child.isParentLegal( this ) )
      {
      throw new IllegalArgumentException( name );
      }
    child.parent = this;
  }

  public void start()
  {
    running = true;
    started();
  }

  public void stop()
  {
    stopped();
    running = false;
  }

  private final Map<Property, Object> values = new ConcurrentHashMap<>();
  private BComponent parent;
  private volatile boolean running;
}
