/*
 * Builds a RandomVal node that draws a value between two children, min and max, using the
 * RandomRange dictionary supplied at construction. Both children are held lazily and forced on
 * first access, and the forced value is cached back into the field. The static
 * initProductionAttributeDefinitions installs a shared local "result", computed by invoking the
 * dictionary's range factory with both children and the inherited random input. The randomValue
 * and randomOut synthesized attributes then read the fst and snd annotations of that result.
 * Reflective construction through Prodleton checks its input and then throws, so only the
 * constructors and Factory can create nodes.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverInternalError;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PrandomRangeVal extends NRandomVal
{
  /**
   * Child indices used by the switch statements in getChild, getChildLazy and isChildDecorable;
   * min is position 0 and max is position 1, matching childNames and the children arrays.
   */
  public static final int i_min = 0;
  public static final int i_max = 1;
  public static final String[] childNames = { "min", "max" };
  public static final String[] childTypes = { null, null };
  /**
   * The local count comes from Init and sizes every per-local array below, so these arrays stay
   * aligned by local index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomRangeVal;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared by every instance; slots are indexed by Init attribute ids and are filled by
   * initProductionAttributeDefinitions, so lookups before that call find null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomVal.num_syn_attrs];
  /**
   * One slot per child, indexed by i_min and i_max.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomVal.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unevaluated thunk or, after the first getter call, the forced value that
   * replaced it.
   */
  private Object child_min;
  private Object child_max;
  // RandomRange instance for the type of the children
  public final CRandomRange d_silver_util_random_RandomRange_a0;

  /**
   * The origin argument is accepted but never stored; only isUnique reaches the superclass.
   */
  public PrandomRangeVal(final NOriginInfo origin, final boolean isUnique, final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
    super(isUnique);
    this.child_min = c_min;
    this.child_max = c_max;

    this.d_silver_util_random_RandomRange_a0 = d_silver_util_random_RandomRange_a0;
  }

  public PrandomRangeVal(final NOriginInfo origin, final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
    this(origin, false, d_silver_util_random_RandomRange_a0, c_min, c_max);
  }

  public PrandomRangeVal(final boolean isUnique, final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
    this(null, isUnique, d_silver_util_random_RandomRange_a0, c_min, c_max);
  }

  public PrandomRangeVal(final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
    this(null, d_silver_util_random_RandomRange_a0, c_min, c_max);
  }

  /**
   * Util.demand forces the stored child, and writing the result back means later calls,
   * getChildLazy and updateAnnos all see the forced value rather than re-evaluating the thunk.
   */
  public final Object getChild_min() {
    final Object result = Util.demand(this.child_min);
    this.child_min = result;
    return result;
  }

  public final Object getChild_max() {
    final Object result = Util.demand(this.child_max);
    this.child_max = result;
    return result;
  }

  @Override
  public final PrandomRangeVal updateAnnos(final Object[] annos) {
    // A null annotation array returns this same node; otherwise the array must be empty, because
    // the production has no annotations. The copy is built through the non-unique constructor and
    // reuses the dictionary and the current child fields.
    assert !this.isUnique;
    if (annos == null) { return this; }
    assert annos.length == 0;
    return new PrandomRangeVal(this.d_silver_util_random_RandomRange_a0, this.child_min, this.child_max);
  }

  /**
   * Neither child is decorable; every index, including out-of-range ones, yields false.
   */
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case i_min: return false;
      case i_max: return false;
      default: return false;
    }
  }

  /**
   * Forces the requested child; an index other than 0 or 1 returns null instead of throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i_min: return this.getChild_min();
      case i_max: return this.getChild_max();
      default: return null;
    }
  }

  /**
   * Returns the field as stored, so the value may still be a thunk if the matching getter has not
   * run yet.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_min: return this.child_min;
      case i_max: return this.child_max;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Attributes
  public Lazy getSynthesized(final int i) {
    // The index is an Init attribute id. An out-of-range id raises ArrayIndexOutOfBoundsException,
    // and an id without a definition returns null.
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  // Undecoration
  public Node evalUndecorate(final DecoratedNode context) {
    // The node keeps no decoration-dependent state, so undecorating returns the node itself.
    return this;
  }

  // No forward

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which always returns false here.
    throw new SilverInternalError("Production silver:util:random:randomRangeVal erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  // Locals
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:util:random:randomRangeVal";
  }

  /**
   * Forces both children and unifies one fresh type variable with the runtime type of each, min
   * first. Both children must therefore have the same type; for example, an Integer min and a
   * String max fail at the max step. Any SilverException raised while typing a child is wrapped in
   * a TraceException that names the child. The result is RandomVal applied to the unified
   * variable.
   */
  public final TypeRep getType() {
    VarTypeRep freshTypeVar = new VarTypeRep();
    try {
      if (!TypeRep.unify(freshTypeVar, Reflection.getType(this.getChild_min())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'min' of production 'silver:util:random:randomRangeVal'", e);
    }
    try {
      if (!TypeRep.unify(freshTypeVar, Reflection.getType(this.getChild_max())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'max' of production 'silver:util:random:randomRangeVal'", e);
    }
    return new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar);
  }

  static void initProductionAttributeDefinitions() {
      // The local result casts the node's dictionary member getMember_randomRangeT to a
      // NodeFactory and invokes it with min, max and the inherited randomIn attribute, all passed
      // as lazies. Nothing is forced before the call, and the node itself becomes the new origin
      // context.
      localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomRangeVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NodeFactory)Util.<common.NodeFactory<? extends common.Node>>uncheckedCast(((PrandomRangeVal)(context.getNode())).d_silver_util_random_RandomRange_a0.getMember_randomRangeT())).invoke(new OriginContext((context.getNode()), null), new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 65, 40, 65, 76, 2287, 2323);
        }
      };

      synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // randomValue assumes the result node implements Afst, that is, it carries a fst
          // annotation; the cast fails at runtime otherwise.
          return ((Afst)(context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomRangeVal))).getAnno_silver_core_fst();
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 66, 20, 66, 28, 2345, 2353);
        }
      };

      synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // randomOut reads the snd annotation of the same cached local, so both synthesized
          // attributes share one invocation of the range factory.
          return Util.uncheckedCast(((Asnd)(context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomRangeVal))).getAnno_silver_core_snd());
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 67, 18, 67, 26, 2373, 2381);
        }
      };

  }

  public static final RTTIManager.Prodleton<PrandomRangeVal> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PrandomRangeVal> {
    /**
     * Validates in order: the requested type must unify with RandomVal of a fresh variable, there
     * must be exactly 2 child ASTs, and there must be no annotations. It then reifies both
     * children at that variable. Even when every check passes, it ends by throwing, because no
     * RandomRange dictionary is available here.
     */
    public PrandomRangeVal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Construct type
      VarTypeRep freshTypeVar = new VarTypeRep();
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar);
      // Unification binds freshTypeVar to the requested element type, so the child reifications
      // below are checked against that type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomRangeVal AST.");
      }
      // Check children length
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:util:random:randomRangeVal expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Check annotations
      String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:random:randomRangeVal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children
      Object c_min = null;
      Object c_max = null;
      try {
        // Both children are reified against the same variable, so an AST whose min and max differ
        // in type fails on the second child.
        c_min = Reflection.reify(rules, freshTypeVar, childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The arguments identify the production, the child name, the child count of 2 and the
        // failing position 0, and wrap the cause.
        throw new common.exceptions.ChildReifyTraceException("silver:util:random:randomRangeVal", "min", 2, 0, e);
      }
      try {
        c_max = Reflection.reify(rules, freshTypeVar, childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:random:randomRangeVal", "max", 2, 1, e);
      }
      // All reflective construction ends here after successful validation, because the type-class
      // context has no runtime dictionary.
      throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:RandomRange a cannot be resolved at runtime");
    }

    /**
     * Reads the two children positionally and then always throws for the same missing-dictionary
     * reason as reify.
     */
    public PrandomRangeVal constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_min = children[counter];
      ++counter;
      Object c_max = children[counter];
      ++counter;
      throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:RandomRange a cannot be resolved at runtime");
    }

    public String getName() {
      return "silver:util:random:randomRangeVal";
    }

    public RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
      return NRandomVal.nonterminalton;
    }

    public String getTypeUnparse() {
      // Readable form of the production signature: a RandomRange constraint on a, two children of
      // type a, and a result of RandomVal<a>.
      return "silver:util:random:RandomRange a => (silver:util:random:RandomVal<a> ::= a a)";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PrandomRangeVal.occurs_inh;
    }

    public String[] getChildNames() {
      return PrandomRangeVal.childNames;
    }

    public String[] getChildTypes() {
      return PrandomRangeVal.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PrandomRangeVal.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PrandomRangeVal> getProdleton() {
    return prodleton;
  }

  /**
   * The Factory captures one RandomRange dictionary at construction and passes it into every node
   * it builds.
   */
  public static final class Factory extends NodeFactory<NRandomVal> {
    public final CRandomRange d_silver_util_random_RandomRange_a0;

    /** Constructs a factory for nodes with production silver:util:random:randomRangeVal. */
    public Factory(final CRandomRange d_silver_util_random_RandomRange_a0) {
      this.d_silver_util_random_RandomRange_a0 = d_silver_util_random_RandomRange_a0;
    }

    /** Invokes the constructor for a node with production silver:util:random:randomRangeVal. */
    public final NRandomVal invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Each call builds a new non-unique node from children[0] and children[1]. The origin
      // context and the annotations are ignored, and the array is assumed to hold at least two
      // entries.
      return new PrandomRangeVal(false, this.d_silver_util_random_RandomRange_a0, children[0], children[1]);
    }

    /** @return The type of invoking this factory. */
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar = new VarTypeRep();
      // Builds the curried type a -> a -> RandomVal<a> by applying a 2-argument function type to
      // the same fresh variable twice and then to the result type, so both arguments and the
      // result share one element type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), freshTypeVar), freshTypeVar), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar));
    }

    public final String toString() {
      return "silver:util:random:randomRangeVal";
    }
  }
}
