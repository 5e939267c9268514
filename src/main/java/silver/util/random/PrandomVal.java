/*
 * Builds a childless RandomVal node that produces a value of its type from the Random dictionary
 * given at construction. The static initProductionAttributeDefinitions installs a local "result",
 * computed by invoking the dictionary's randomT factory with only the inherited random input. The
 * randomValue and randomOut synthesized attributes read the fst and snd annotations of that
 * result. Prodleton reification checks its input and then throws, so only the constructors and
 * Factory create nodes.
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

public final class PrandomVal extends NRandomVal
{
  public static final String[] childNames = new String[0];
  public static final String[] childTypes = new String[0];
  /**
   * The local count comes from Init and sizes every per-local array below, so they stay aligned by
   * local index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomVal;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables shared by every instance; entries are indexed by Init attribute ids and set in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomVal.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomVal.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Random instance for the produced value type
  public final CRandom d_silver_util_random_Random_a0;

  /**
   * The origin argument is not stored; only isUnique is passed to the superclass.
   */
  public PrandomVal(final NOriginInfo origin, final boolean isUnique, final CRandom d_silver_util_random_Random_a0) {
    super(isUnique);

    this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0;
  }

  public PrandomVal(final NOriginInfo origin, final CRandom d_silver_util_random_Random_a0) {
    this(origin, false, d_silver_util_random_Random_a0);
  }

  public PrandomVal(final boolean isUnique, final CRandom d_silver_util_random_Random_a0) {
    this(null, isUnique, d_silver_util_random_Random_a0);
  }

  public PrandomVal(final CRandom d_silver_util_random_Random_a0) {
    this(null, d_silver_util_random_Random_a0);
  }

  @Override
  public final PrandomVal updateAnnos(final Object[] annos) {
    // A null annotation array returns this node unchanged; otherwise the array must be empty, and
    // the copy is a non-unique node that reuses the same dictionary.
    assert !this.isUnique;
    if (annos == null) { return this; }
    assert annos.length == 0;
    return new PrandomVal(this.d_silver_util_random_Random_a0);
  }

  /**
   * The production has no children, so every index reports not decorable.
   */
  public boolean isChildDecorable(final int i) {
    switch(i) {
      default: return false;
    }
  }

  /**
   * With no children, every index returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  // Attributes
  public Lazy getSynthesized(final int i) {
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
    return this;
  }

  // No forward

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:util:random:randomVal erroneously claimed to forward");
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
    return "silver:util:random:randomVal";
  }

  /**
   * With no children to constrain it, the type variable stays unbound, and a fresh one is created
   * on each call, giving RandomVal of an unknown element type.
   */
  public final TypeRep getType() {
    VarTypeRep freshTypeVar = new VarTypeRep();
    return new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar);
  }

  static void initProductionAttributeDefinitions() {
      // The local result casts the dictionary member getMember_randomT to a NodeFactory and
      // invokes it with a one-element array holding the inherited randomIn as a lazy. The node
      // itself is the new origin context.
      localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NodeFactory)Util.<common.NodeFactory<? extends common.Node>>uncheckedCast(((PrandomVal)(context.getNode())).d_silver_util_random_Random_a0.getMember_randomT())).invoke(new OriginContext((context.getNode()), null), new Object[] {context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 51, 40, 51, 61, 1894, 1915);
        }
      };

      synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // randomValue depends on the result implementing Afst; a result without a fst annotation
          // fails the cast at runtime.
          return ((Afst)(context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomVal))).getAnno_silver_core_fst();
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 52, 20, 52, 28, 1937, 1945);
        }
      };

      synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] =
        new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // randomOut reads the snd annotation of the same cached local, so both attributes come
          // from one invocation of randomT.
          return Util.uncheckedCast(((Asnd)(context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomVal))).getAnno_silver_core_snd());
        }

        public final NLocation getSourceLocation() {
          return new Ploc(new common.StringCatter("../grammars/silver/util/random/Util.sv"), 53, 18, 53, 26, 1965, 1973);
        }
      };

  }

  public static final RTTIManager.Prodleton<PrandomVal> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PrandomVal> {
    /**
     * Checks that the requested type unifies with RandomVal of a fresh variable, that there are no
     * child ASTs and that there are no annotations. It then throws in every case, because no
     * Random dictionary can be supplied reflectively.
     */
    public PrandomVal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Construct type
      VarTypeRep freshTypeVar = new VarTypeRep();
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar);
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomVal AST.");
      }
      // Check children length
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:util:random:randomVal expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Check annotations
      String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:random:randomVal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
    }

    public PrandomVal constructDirect(final Object[] children, final Object[] annos) {
      // Throws immediately without reading children or annotations, for the same
      // missing-dictionary reason as reify.
      throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
    }

    public String getName() {
      return "silver:util:random:randomVal";
    }

    public RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
      return NRandomVal.nonterminalton;
    }

    public String getTypeUnparse() {
      // Readable signature: a Random constraint on a, no children, and a result of RandomVal<a>.
      return "silver:util:random:Random a => (silver:util:random:RandomVal<a> ::= )";
    }

    public int getChildCount() {
      return 0;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PrandomVal.occurs_inh;
    }

    public String[] getChildNames() {
      return PrandomVal.childNames;
    }

    public String[] getChildTypes() {
      return PrandomVal.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PrandomVal.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PrandomVal> getProdleton() {
    return prodleton;
  }

  /**
   * The Factory holds one Random dictionary and gives it to every node it creates.
   */
  public static final class Factory extends NodeFactory<NRandomVal> {
    public final CRandom d_silver_util_random_Random_a0;

    /** Constructs a factory for nodes with production silver:util:random:randomVal. */
    public Factory(final CRandom d_silver_util_random_Random_a0) {
      this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0;
    }

    /** Invokes the constructor for a node with production silver:util:random:randomVal. */
    public final NRandomVal invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children, origin context and annotations are all ignored; each call returns a new
      // non-unique node.
      return new PrandomVal(false, this.d_silver_util_random_Random_a0);
    }

    /** @return The type of invoking this factory. */
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar = new VarTypeRep();
      // Type of a zero-argument function returning RandomVal of a fresh variable, so each call to
      // getType yields an independent element type.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar));
    }

    public final String toString() {
      return "silver:util:random:randomVal";
    }
  }
}
