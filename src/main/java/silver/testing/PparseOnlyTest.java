/*
 * Builds a test node that takes a file name and a two-argument parse function, and whose equations
 * chain IO steps together: check that the file exists, read it, call the parse function on the
 * contents and the name, and fail with a message if either check goes wrong. The act local holds
 * that chain, the msg local runs it against the node's inherited ioIn, and the pass, msg and ioOut
 * attributes all read msg's IOVal. Equations live in static tables sized from Init counts; entries
 * stay null until initProductionAttributeDefinitions fills them, so that call must come before any
 * node is decorated. The nested Prodleton rebuilds nodes from ASTs with type, arity and annotation
 * checks, and Factory builds them from a plain children array.
 */
package silver.testing;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NOriginInfo;
import silver.core.NParseResult;

/**
 * Node with exactly two children, fn at index 0 and parseF at index 1. The index constants below
 * must match the order used by the constructors, getChild, getChildLazy, reify and
 * constructDirect.
 */
public final class PparseOnlyTest extends NTest {
  public static final int i_fn = 0;
  public static final int i_parseF = 1;
  /**
   * Child names in index order, handed out through the Prodleton; the order must agree with i_fn
   * and i_parseF.
   */
  public static final String[] childNames = new String[] {"fn", "parseF",};
  public static final String[] childTypes = new String[] {
    null,
    null,
  };
  /**
   * Number of locals on this production, taken from Init. It sizes every per-local table below, so
   * the act and msg slot indexes from Init must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_testing_parseOnlyTest;
  public static final String[] occurs_local = new String[num_local_attrs]; 
  /**
   * Equations for synthesized attributes, indexed by the Test nonterminal's attribute indexes.
   * Only the pass, msg and ioOut slots are assigned, in initProductionAttributeDefinitions; every
   * other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTest.num_syn_attrs];
  /**
   * One row per child. No row is assigned in this class, matching isChildDecorable answering false
   * for both children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new  common.Lazy[2][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new  common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new  common.Lazy[num_local_attrs];
  /**
   * One row per local, indexed like localAttributes; no row is assigned here.
   */
  public static final common.Lazy[][] localInheritedAttributes = new  common.Lazy[PparseOnlyTest.num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new  common.Lazy[NTest.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the unevaluated child as passed in or, once its getter has run, the demanded
   * value written back in its place.
   */
  private Object child_fn;
  private Object child_parseF;

  /**
   * Every other constructor, Prodleton and Factory end up here. The children are stored as given,
   * possibly still lazy, and are not evaluated here.
   */
  public PparseOnlyTest(final NOriginInfo origin, final boolean prod_isUnique, final Object c_fn, final Object c_parseF) {
    super(prod_isUnique);
    this.child_fn = c_fn;
    this.child_parseF = c_parseF;
  }
  
  public  PparseOnlyTest(final NOriginInfo origin, final Object c_fn, final Object c_parseF) { this(origin, false, c_fn, c_parseF); }
  public  PparseOnlyTest(final boolean prod_isUnique, final Object c_fn, final Object c_parseF) { this(null, prod_isUnique, c_fn, c_parseF); }
  public  PparseOnlyTest(final Object c_fn, final Object c_parseF) { this(null, c_fn, c_parseF); }
/**
 * Demands the fn child, casts it to StringCatter and writes the result back into the field. Later
 * calls and getChildLazy then read the stored value instead of the original lazy one.
 */
public final  StringCatter getChild_fn()  { StringCatter result = (StringCatter)common.Util.demand(child_fn); this.child_fn = result; return  result;}
/**
 * Same caching pattern for parseF; the cast to NodeFactory of ParseResult is unchecked, so a wrong
 * value fails only when it is later invoked or cast again.
 */
public final  NodeFactory<NParseResult> getChild_parseF()  { NodeFactory<NParseResult> result = (NodeFactory<NParseResult>)common.Util.demand(child_parseF); this.child_parseF = result; return  result;}
  /**
   * With null, the node is returned unchanged. Otherwise the array must be empty, since the
   * production declares no annotations, and a new non-unique node sharing the same child objects
   * is built. Calling this on a unique node trips the assertion when assertions are enabled.
   */
  public final PparseOnlyTest updateAnnos(Object[] newAnnos) {
    assert(!isUnique);
    if( newAnnos == null ) {
      return this;
    } else {
      assert(newAnnos.length == 0);
      return new PparseOnlyTest(child_fn, child_parseF);
    }
  }
  /**
   * Maps a child index to its name; any index other than 0 or 1 gives null.
   */
  public  String getNameOfChild(final int index)  {
    switch(index) {
      case i_fn:
        return "fn";
      case i_parseF:
        return "parseF";
    }
    return null;
  }
  /**
   * Both children answer false, and so does any other index.
   */
  public  boolean isChildDecorable(final int index)  {
    switch(index) {
      case i_fn:
        return false;
      case i_parseF:
        return false;
    }
    return false;
  }
  /**
   * Goes through the caching getters, so the child is forced and stored back; an unknown index
   * gives null without forcing anything.
   */
  public  Object getChild(final int index)  {
    switch(index) {
      case i_fn:
        return getChild_fn();
      case i_parseF:
        return getChild_parseF();
    }
    return null;
  }
  /**
   * Returns the field without forcing it: still the lazy value, or whatever an earlier getter
   * cached there.
   */
  public  Object getChildLazy(final int index)  {
    switch(index) {
      case i_fn:
        return child_fn;
      case i_parseF:
        return child_parseF;
    }
    return null;
  }
  /**
   * Only a default case exists, so every index gives null.
   */
  public  common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return  2;}
  /**
   * These accessors read the static tables directly. They return null until
   * initProductionAttributeDefinitions has run, and an index outside a table throws
   * ArrayIndexOutOfBoundsException.
   */
  public  common.Lazy getSynthesized(final int index) { return  PparseOnlyTest.synthesizedAttributes[index];}
  public  common.Lazy[] getLocalInheritedAttributes(final int prodOccursInhIndex) { return  PparseOnlyTest.localInheritedAttributes[prodOccursInhIndex];}
  public  common.Lazy[] getChildInheritedAttributes(final int childIndex) { return  PparseOnlyTest.childInheritedAttributes[childIndex];}
  /**
   * The node carries no state beyond its children, so undecorating gives back the same object.
   */
  public  common.Node evalUndecorate(final common.DecoratedNode context) {   return  this;}
 
  /**
   * hasForward answers false, and evalForward throws if it is called anyway.
   */
  public boolean hasForward() { return false; }
  public  common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:testing:parseOnlyTest erroneously claimed to forward");
  }
  public  common.Lazy[] getForwardInheritedAttributes() { return  PparseOnlyTest.forwardInheritedAttributes;}
  public boolean getLocalIsForward(int i) { return  PparseOnlyTest.localIsForward[i];}
  public boolean isLocalDecorable(int i) { return  PparseOnlyTest.localDecorable[i];}
  public  common.Lazy getLocal(int i)  { return  PparseOnlyTest.localAttributes[i];}
  public  common.Lazy getLocalDecSite(int i)  { return  PparseOnlyTest.localDecSites[i];}
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final  String getNameOfLocalAttr(final int index)  { return occurs_local[index]; }
  public  String getName()  { return "silver:testing:parseOnlyTest";}
  /**
   * Unifies the runtime type of the parseF child with the function type (ParseResult<a> ::= String
   * String), which forces that child. A failed unification raises SilverInternalError, and any
   * SilverException is rethrown as a TraceException naming the child. When it returns, the type is
   * always Test.
   */
  public final  TypeRep getType() {
    // Fresh variable for the parse result's type parameter, so a parser of any result type
    // unifies.
    VarTypeRep freshTypeVar_1337 = new VarTypeRep();
    try {
      if(!TypeRep.unify( new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {}), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new AppTypeRep( new BaseTypeRep( "silver:core:ParseResult"), freshTypeVar_1337)), Reflection.getType(getChild_parseF())) ) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'parseF' of production 'silver:testing:parseOnlyTest'", e);
    }
    return new BaseTypeRep("silver:testing:Test");
  }
  
  /**
   * Fills the equation tables: the act and msg locals and the pass, msg and ioOut synthesized
   * attributes. Each entry is a Lazy that runs against a DecoratedNode, so nothing below runs
   * until an attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // act is an EitherT over String and IO giving Unit. It binds the lifted isFile check of fn to
    // the first lambda below, so the existence check is the first step of the chain.
    PparseOnlyTest.localAttributes[Init.silver_testing_ParsingTests_sv_43_8_act__ON__silver_testing_parseOnlyTest] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory)(common.Util.uncheckedCast(((common.NodeFactory)(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind()))))).invoke(new OriginContext(context.getNode(), null), new Object[] {
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO())))).invoke(new OriginContext(context.getNode(), null), new Object[] {
                new silver.core.PisFile(false, context.childAsIsLazy(0))
              }, null);
            }
          }),
          new common.NodeFactory<silver.core.NEitherT>() {
            // Receives the isFile flag as argument 0. It sequences two steps with applySecond:
            // first the existence guard, then reading and parsing, whose result the lambda
            // returns.
            public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] lambda_1610_args, final Object[] annotations) {
              return (silver.core.NEitherT)(common.Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Punless receives the flag and a fail action. For a missing file named
                  // data.txt, the failure text is File "data.txt" not found. followed by a
                  // newline, built by the nested String appends below.
                  return common.Util.uncheckedCast(silver.core.Punless.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return common.Util.demandIndex(lambda_1610_args, 0);
                    }
                  }
                  ),
                  new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_MonadFail_silver_core_EitherT_String_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_fail()))).invoke(originCtx, new Object[] {
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                              new common.StringCatter("File \""),
                              new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                                    context.childAsIsLazy(0),
                                    new common.StringCatter("\" not found.\n")
                                  }, null);
                                }
                              })
                            }, null);
                          }
                        })
                      }, null);
                    }
                  })
                  ));
                }
              }),
              new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Second step: binds the lifted readFile of fn to the inner lambda, which
                  // receives the file contents as argument 0.
                  return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind()))).invoke(originCtx, new Object[] {
                    new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO())))).invoke(originCtx, new Object[] {
                          new silver.core.PreadFile(false, context.childAsIsLazy(0))
                        }, null);
                      }
                    }),
                    new common.NodeFactory<silver.core.NEitherT>() {
                      public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] lambda_1611_args, final Object[] annotations) {
                        // The body is wrapped in a Thunk and evaluated at once, so pr is a new
                        // local for each call of this lambda.
                        return (silver.core.NEitherT)new common.Thunk(new common.Thunk.Evaluable<silver.core.NEitherT>() {
                          public silver.core.NEitherT eval() {
                            // pr is read both by the success check and by the error text, so both
                            // go through this one thunk.
                            common.Thunk<silver.core.NParseResult> __SV_LOCAL_1332_pr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NParseResult>() {
                              public silver.core.NParseResult eval() {
                                // parseF is called with the file contents first and the file name
                                // second, matching its two String parameters.
                                return ((silver.core.NParseResult)(((common.NodeFactory)context.childAsIs(1)).invoke(originCtx, new Object[] {
                                  new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return common.Util.demandIndex(lambda_1611_args, 0);
                                    }
                                  }),
                                  context.childAsIsLazy(0)
                                }, null)));
                              }
                            });
                            // Punless pairs the parseSuccess attribute of pr with a fail action.
                            // If parseErrors were "bad token", the failure text would be Parser
                            // error: bad token followed by a newline.
                            return (silver.core.NEitherT)(common.Util.uncheckedCast(silver.core.Punless.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((silver.core.NParseResult)(__SV_LOCAL_1332_pr.eval())).synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult);
                              }
                            }
                            ),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_MonadFail_silver_core_EitherT_String_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_fail()))).invoke(originCtx, new Object[] {
                                  new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                                        new common.StringCatter("Parser error: "),
                                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
                                              new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return ((silver.core.NParseResult)(__SV_LOCAL_1332_pr.eval())).synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult);
                                                }
                                              }),
                                              new common.StringCatter("\n")
                                            }, null);
                                          }
                                        })
                                      }, null);
                                    }
                                  })
                                }, null);
                              }
                            })
                            )));
                          }

                        }).eval();
                      }
                      // Type of this lambda: from String to EitherT over String and IO giving
                      // Unit.
                      public final TypeRep getType() {
                        return new AppTypeRep( new AppTypeRep( new common.FunctionTypeRep( 1, new String[] {}), new BaseTypeRep( "String")), new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:EitherT"), new BaseTypeRep( "String")), new BaseTypeRep( "silver:core:IO")), new BaseTypeRep( "silver:core:Unit")));
                      }
                      public final String toString() { return "lambda at silver:testing:ParsingTests.sv:47:4"; }
                    }
                  }, null);
                }
              })
              )));
            }
            // Type of this lambda: from Boolean, the isFile flag, to EitherT over String and IO
            // giving Unit.
            public final TypeRep getType() {
              return new AppTypeRep( new AppTypeRep( new common.FunctionTypeRep( 1, new String[] {}), new BaseTypeRep( "Boolean")), new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:EitherT"), new BaseTypeRep( "String")), new BaseTypeRep( "silver:core:IO")), new BaseTypeRep( "silver:core:Unit")));
            }
            public final String toString() { return "lambda at silver:testing:ParsingTests.sv:44:4"; }
          }
        }, null);
      }
      // Span of the act equation in the grammar source.
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/testing/ParsingTests.sv"), 43, 2, 50, 4, 1238, 1567);}
    };
    // msg runs the chain: it takes act's run attribute and passes it to evalIO with the node's
    // inherited ioIn. The result is an IOVal whose io and iovalue attributes the three synthesized
    // equations below read.
    PparseOnlyTest.localAttributes[Init.silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return silver.core.PevalIO.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.NEitherT)context.localAsIs(Init.silver_testing_ParsingTests_sv_43_8_act__ON__silver_testing_parseOnlyTest)).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT);
          }
        }

        ),
        context.contextInheritedLazy(Init.silver_testing_ioIn__ON__silver_testing_Test));
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/testing/ParsingTests.sv"), 52, 2, 52, 66, 1571, 1635);}
    };
    // pass is the isRight attribute of msg's iovalue, so it is true exactly when that Either is a
    // Right.
    PparseOnlyTest.synthesizedAttributes[Init.silver_testing_pass__ON__silver_testing_Test] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((silver.core.NEither)(((silver.core.NIOVal)context.localAsIs(Init.silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest)).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal))).synthesized(silver.core.Init.silver_core_isRight__ON__silver_core_Either);
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/testing/ParsingTests.sv"), 54, 2, 54, 30, 1639, 1667);}
    };
    // The msg attribute uses fromLeft on the same Either, with the empty string as default, so a
    // Right outcome gives an empty message.
    PparseOnlyTest.synthesizedAttributes[Init.silver_testing_msg__ON__silver_testing_Test] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(silver.core.PfromLeft.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.NIOVal)context.localAsIs(Init.silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest)).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
          }
        }

        ),
        new common.StringCatter("")
        ));
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/testing/ParsingTests.sv"), 56, 2, 56, 36, 1671, 1705);}
    };
    // ioOut is the io part of the same IOVal. Demanding it goes through the msg local, so it also
    // depends on act having been run.
    PparseOnlyTest.synthesizedAttributes[Init.silver_testing_ioOut__ON__silver_testing_Test] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((silver.core.NIOVal)context.localAsIs(Init.silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest)).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      }
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/testing/ParsingTests.sv"), 58, 2, 58, 19, 1709, 1726);}
    };
  }
	/**
	 * Shared runtime type info for this production, returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PparseOnlyTest> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PparseOnlyTest> {
    /**
     * Rebuilds a node from an AST. It checks that the requested type unifies with Test, that there
     * are exactly two children and that there are no annotations. It then reifies fn as String and
     * parseF against the function type, wrapping a child failure with the production name, child
     * name, child count and index.
     */
    public  PparseOnlyTest reify(silver.core.NAST origAST, common.ConsCell rules, TypeRep resultType, silver.core.NAST[] args, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Names and their ASTs must pair up one to one.
      assert(annotationNames.length == annotationASTs.length);
      VarTypeRep freshTypeVar_1337 = new VarTypeRep();
      TypeRep givenType =         new BaseTypeRep("silver:testing:Test")
      ;
      // resultType is unified with Test first, so a caller asking for another nonterminal is
      // rejected before any child is touched.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() + " production silver:testing:parseOnlyTest AST.");
      }
      if(args.length != 2) {
        throw new common.exceptions.SilverError("Production silver:testing:parseOnlyTest expected 2 child(ren), but got " + args.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {
      };
      // Compared against an empty array, so any annotation name is rejected. For one stray name x,
      // the message reports that no annotations were expected but x was found.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:testing:parseOnlyTest expected " + common.Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
		// Children are reified in order, fn first; a failure in fn throws before parseF is tried.
		Object child_fn = null;
		Object child_parseF = null;
      try {
        child_fn = Reflection.reify(rules, new BaseTypeRep("String"), args[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:testing:parseOnlyTest", "fn", 2, 0, e);
      }
      try {
        child_parseF = Reflection.reify(rules, new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {}), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new AppTypeRep( new BaseTypeRep( "silver:core:ParseResult"), freshTypeVar_1337)), args[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:testing:parseOnlyTest", "parseF", 2, 1, e);
      }
      return new PparseOnlyTest(child_fn, child_parseF);
    }

    /**
     * Takes children by position, 0 then 1, through a running counter; the array needs at least
     * two entries or it throws ArrayIndexOutOfBoundsException.
     */
    public  PparseOnlyTest constructDirect(Object[] children, Object[] annos) {
      int prod_istmp = 0;
      Object childPtr_fn = children[prod_istmp++];
      Object childPtr_parseF = children[prod_istmp++];
      return new PparseOnlyTest(childPtr_fn, childPtr_parseF);
    }

    public  String getName() { return "silver:testing:parseOnlyTest"; }
    public  common.RTTIManager.Nonterminalton<NTest> getNonterminalton() { return NTest.nonterminalton; }
    /**
     * Printable signature; it agrees with Factory.getType and with the types used in reify.
     */
    public  String getTypeUnparse() { return "(silver:testing:Test ::= String (silver:core:ParseResult<a> ::= String String))"; }
    public  int getChildCount() { return 2; }
    public  int getAnnoCount() { return 0; }
    public  String[] getOccursInh() { return occurs_inh; }
    public  String[] getChildNames() { return childNames; }
    public  String[] getChildTypes() { return childTypes; }
    public   common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public  common.RTTIManager.Prodleton<PparseOnlyTest> getProdleton() { return PparseOnlyTest.prodleton; }
	public static final common.NodeFactory<NTest> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTest> {
    /**
     * Builds a non-unique node from children 0 and 1 exactly as given, without forcing them.
     */
    public final NTest invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparseOnlyTest(false, children[0], children[1]);
    }
    /**
     * Curried function type: takes String, then the parse function (ParseResult<a> ::= String
     * String), and gives Test. A new type variable is made on each call.
     */
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_1337 = new VarTypeRep();
      return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {}), new BaseTypeRep( "String")), new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {}), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new AppTypeRep( new BaseTypeRep( "silver:core:ParseResult"), freshTypeVar_1337))), new BaseTypeRep( "silver:testing:Test"));
    }
    public final String toString() { return "silver:testing:parseOnlyTest"; }
  }

}
