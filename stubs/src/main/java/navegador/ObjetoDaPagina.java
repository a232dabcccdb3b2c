/*
 * Stand-in for the browser's JavaScript objects as the Java plug-in (LiveConnect) hands them to
 * applets: a JSObject over a value of the page's Rhino scope. Calls from several Java threads
 * take turns on the page.
 */
package navegador;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * Um objeto JavaScript da página, visto do Java.
 */
class ObjetoDaPagina extends JSObject {

	/** O escopo global da página; é também a trava da página. */
	private final Scriptable escopo;
	private final Scriptable objeto;

	private ObjetoDaPagina(Scriptable escopo, Scriptable objeto) {
		this.escopo = escopo;
		this.objeto = objeto;
	}

	/**
	 * A janela de uma página nova, ainda sem scripts.
	 */
	static ObjetoDaPagina criarJanela() {
		Context contexto = Context.enter();
		try {
			Scriptable escopo = contexto.initStandardObjects();
			return new ObjetoDaPagina(escopo, escopo);
		} finally {
			Context.exit();
		}
	}

	public Object call(final String nomeDoMetodo, final Object... argumentos) throws JSException {
		return naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				Object[] valores = new Object[argumentos.length];
				for (int i = 0; i < valores.length; i++) {
					valores[i] = paraJavaScript(argumentos[i]);
				}
				return ScriptableObject.callMethod(contexto, objeto, nomeDoMetodo, valores);
			}
		});
	}

	public Object eval(final String expressao) throws JSException {
		return naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				return contexto.evaluateString(escopo, expressao, "eval", 1, null);
			}
		});
	}

	public Object getMember(final String nome) throws JSException {
		return naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				return ScriptableObject.getProperty(objeto, nome);
			}
		});
	}

	public void setMember(final String nome, final Object valor) throws JSException {
		naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				ScriptableObject.putProperty(objeto, nome, paraJavaScript(valor));
				return null;
			}
		});
	}

	public void removeMember(final String nome) throws JSException {
		naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				return ScriptableObject.deleteProperty(objeto, nome);
			}
		});
	}

	public Object getSlot(final int indice) throws JSException {
		return naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				return ScriptableObject.getProperty(objeto, indice);
			}
		});
	}

	public void setSlot(final int indice, final Object valor) throws JSException {
		naPagina(new ContextAction<Object>() {
			public Object run(Context contexto) {
				ScriptableObject.putProperty(objeto, indice, paraJavaScript(valor));
				return null;
			}
		});
	}

	/**
	 * Roda a ação no Rhino, um Java de cada vez por página, e devolve seu valor visto do Java.
	 */
	private Object naPagina(ContextAction<Object> acao) {
		synchronized (escopo) {
			Context contexto = Context.enter();
			try {
				contexto.setOptimizationLevel(-1);
				return paraJava(acao.run(contexto));
			} catch (RhinoException e) {
				throw new JSException(e.getMessage());
			} finally {
				Context.exit();
			}
		}
	}

	/**
	 * Objetos JavaScript viram JSObject, textos String, objetos Java voltam a ser eles mesmos;
	 * undefined e o que não existe viram null.
	 */
	private Object paraJava(Object valor) {
		if (valor instanceof Wrapper) {
			return ((Wrapper) valor).unwrap();
		}
		if (valor instanceof Scriptable) {
			return new ObjetoDaPagina(escopo, (Scriptable) valor);
		}
		if (valor instanceof CharSequence) {
			return valor.toString();
		}
		if (Undefined.isUndefined(valor) || valor == Scriptable.NOT_FOUND) {
			return null;
		}
		return valor;
	}

	private Object paraJavaScript(Object valor) {
		if (valor instanceof ObjetoDaPagina) {
			return ((ObjetoDaPagina) valor).objeto;
		}
		return Context.javaToJS(valor, escopo);
	}
}
