/*
 * Builds the table of Telis primitives by reflection and runs them. The constructor scans the
 * classes in classesDePrimitivas and puts every public method that lists MetodoTelis among its
 * thrown types under one PrimitivaReflexiva per normalized name, so overloads from different
 * classes share one entry. When a primitive runs, it tries its methods in the order they were
 * gathered. For each one it looks up a receiver for the declaring class and reads the arguments
 * from the stack without popping them. It invokes the first method for which both are found, and
 * only then pops the arguments and pushes the return value, converted to a Telis word.
 */
package br.ufsc.edugraf.telis.maquina.linguagem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.bidimensional.ContextoDeExecucao2d;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.Mundo2d;
import br.ufsc.edugraf.telis.maquina.executor.TerminarExecucao;
import br.ufsc.edugraf.telis.maquina.linguagem.primitivas.Operadores;
import br.ufsc.edugraf.telis.maquina.linguagem.primitivas.Primitivas;
import br.ufsc.edugraf.telis.maquina.palavras.Dimensao;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Ponto;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;
import br.ufsc.edugraf.telis.maquina.primitivas.ExecutorDePrimitivas;
import br.ufsc.edugraf.telis.maquina.primitivas.Primitiva;
import br.ufsc.edugraf.telis.maquina.som.MediadorDeSom;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;

/**
 * As primitivas Telis: cada método público que declara MetodoTelis nos operadores, nas
 * primitivas, no mediador de som, no ator (CursorAWT e seus ancestrais) e no seu mundo vira uma
 * primitiva com o nome do método. Um parâmetro Escopo inicial recebe o escopo; os outros são
 * tirados da pilha, o último no topo; entre métodos de mesmo nome vale o primeiro cujos
 * parâmetros aceitam as palavras da pilha.
 */
public class HellCase implements ExecutorDePrimitivas {

	/**
	 * Order matters: methods are gathered class by class in this order, so an Operadores method is
	 * tried before a same-named one from Primitivas, and so on down to Mundo2d.
	 */
	private static final Class[] classesDePrimitivas = { Operadores.class, Primitivas.class,
			MediadorDeSom.class, CursorAWT.class, Mundo2d.class };

	/**
	 * Dicionario normalizes its keys, so names that differ only in spelling style map to the same
	 * primitive.
	 */
	private final Dicionario dicionario = new Dicionario();

	public HellCase() {
		for (Class classe : classesDePrimitivas) {
			// getMethods also returns inherited public methods, which is how CursorAWT's ancestors
			// contribute; Java fixes no order among them, so ties between overloads of one class
			// follow whatever order it gives.
			for (Method metodo : classe.getMethods()) {
				if (!declaraMetodoTelis(metodo))
					continue;
				// A name already seen, in this class or an earlier one, reuses its primitive, and
				// this method becomes one more overload to try.
				PrimitivaReflexiva primitiva = (PrimitivaReflexiva) dicionario.obterElemento(metodo.getName());
				if (primitiva == null) {
					primitiva = new PrimitivaReflexiva(metodo.getName());
					dicionario.adicionarElemento(metodo.getName(), primitiva);
				}
				primitiva.metodos.add(metodo);
			}
		}
	}

	public Dicionario obterDicionario() {
		return dicionario;
	}

	/**
	 * Only an exact MetodoTelis entry in the throws clause counts, not a subtype.
	 */
	private static boolean declaraMetodoTelis(Method metodo) {
		for (Class excecao : metodo.getExceptionTypes()) {
			if (excecao == MetodoTelis.class)
				return true;
		}
		return false;
	}

	/**
	 * Uma primitiva que invoca, por reflexão, um dos métodos com o seu nome.
	 */
	private static class PrimitivaReflexiva extends Primitiva {

		private final List<Method> metodos = new ArrayList<Method>();

		PrimitivaReflexiva(String nome) {
			this.nome = nome;
		}

		public void executar(Escopo escopo) throws ExcecaoEmTelis {
			// A method is skipped, with the stack untouched, when no receiver of its class is
			// found or any argument fails to convert; the first method that passes runs and ends
			// the search.
			for (Method metodo : metodos) {
				Object receptor = obterReceptor(metodo.getDeclaringClass(), escopo);
				Object[] argumentos = converterArgumentos(metodo, escopo);
				if (receptor != null && argumentos != null) {
					invocar(metodo, receptor, argumentos, escopo);
					return;
				}
			}
			// Reached when every overload was skipped; the operands stay on the stack, as when "a"
			// [1] MULTIPLICAR fails.
			throw new ExcecaoEmTelis(this, "Parâmetros inválidos para " + nome);
		}

		private static Object obterReceptor(Class classe, Escopo escopo) {
			Object receptor;
			// Operators, general primitives and sound use shared instances; the world comes only
			// from a 2D execution context; any other class, CursorAWT included, gets the current
			// actor.
			if (classe == Operadores.class)
				receptor = Operadores.instancia;
			else if (classe == Primitivas.class)
				receptor = Primitivas.instancia;
			else if (classe == MediadorDeSom.class)
				receptor = MediadorDeSom.instancia;
			else if (classe == Mundo2d.class && escopo.contextoDeExecucao instanceof ContextoDeExecucao2d)
				receptor = ((ContextoDeExecucao2d) escopo.contextoDeExecucao).obterMundo();
			else
				receptor = escopo.ator;
			// The isInstance check turns a mismatch into null: for example, a Mundo2d method
			// outside a 2D context is given the actor and is rejected unless the actor is a
			// Mundo2d.
			return classe.isInstance(receptor) ? receptor : null;
		}

		/**
		 * Os argumentos para o método, lidos da pilha sem tirá-los; null se não servirem.
		 */
		private static Object[] converterArgumentos(Method metodo, Escopo escopo) {
			Class[] tipos = metodo.getParameterTypes();
			Object[] argumentos = new Object[tipos.length];
			// A leading Escopo parameter is filled directly and takes no stack slot.
			int primeiro = tipos.length > 0 && tipos[0] == Escopo.class ? 1 : 0;
			if (primeiro == 1)
				argumentos[0] = escopo;
			int daPilha = tipos.length - primeiro;
			// Too few words means this overload cannot apply; returning null lets the next one be
			// tried.
			if (escopo.obterPilha().tamanho() < daPilha)
				return null;
			for (int i = primeiro; i < tipos.length; i++) {
				// Index 0 is the top of the stack, so the last parameter reads the top. For
				// (Escopo, double a, double b): length 3, a reads index 1 and b reads index 0.
				argumentos[i] = converter(escopo.obterPilha().obterPalavra(tipos.length - 1 - i), tipos[i]);
				if (argumentos[i] == null)
					return null;
			}
			return argumentos;
		}

		private static Object converter(Palavra palavra, Class tipo) {
			if (tipo == double.class && palavra instanceof Numero)
				return ((Numero) palavra).obterValor();
			// The cast truncates toward zero: 2.7 becomes 2.
			if (tipo == int.class && palavra instanceof Numero)
				return (int) ((Numero) palavra).obterValor();
			if (tipo == String.class && palavra instanceof Texto)
				return ((Texto) palavra).obterTexto();
			// A list that Ponto.ehVetor2d accepts, such as [3 4], becomes Dimensao(3, 4).
			if (tipo == Dimensao.class && palavra instanceof Lista && Ponto.ehVetor2d((Lista) palavra)) {
				Lista lista = (Lista) palavra;
				return new Dimensao(((Numero) lista.palavraEm(0)).obterValor(),
						((Numero) lista.palavraEm(1)).obterValor());
			}
			// Any other parameter type gets the word itself when the word is an instance, so
			// Palavra, Lista or Numero parameters take words unchanged.
			return tipo.isInstance(palavra) ? palavra : null;
		}

		private void invocar(Method metodo, Object receptor, Object[] argumentos, Escopo escopo)
				throws ExcecaoEmTelis {
			// Pops once per argument taken from the stack, skipping the Escopo slot. This happens
			// before the call, so if the method throws, its operands are already gone.
			for (int i = 0; i < argumentos.length; i++) {
				if (argumentos[i] != escopo)
					escopo.obterPilha().popPalavra();
			}
			Object resultado;
			try {
				resultado = metodo.invoke(receptor, argumentos);
			} catch (InvocationTargetException e) {
				Throwable causa = e.getCause();
				// ExcecaoEmTelis, TerminarExecucao and Error causes propagate unchanged; any other
				// cause is wrapped with the primitive's name.
				if (causa instanceof ExcecaoEmTelis)
					throw (ExcecaoEmTelis) causa;
				if (causa instanceof TerminarExecucao)
					throw (TerminarExecucao) causa;
				if (causa instanceof Error)
					throw (Error) causa;
				throw new ExcecaoEmTelis(this, nome + ": " + causa);
			} catch (IllegalAccessException e) {
				throw new ExcecaoEmTelis(this, nome + ": " + e);
			}
			// Booleans and any Number become Numero, strings become Texto, and other non-null
			// results are pushed as they are; a void method yields null and pushes nothing.
			if (resultado instanceof Boolean)
				escopo.obterPilha().pushObjeto(Numero.obterNumero(((Boolean) resultado).booleanValue()));
			else if (resultado instanceof Number)
				escopo.obterPilha().pushObjeto(Numero.obterNumero(((Number) resultado).doubleValue()));
			else if (resultado instanceof String)
				escopo.obterPilha().pushObjeto(new Texto((String) resultado));
			else if (resultado != null)
				escopo.obterPilha().pushObjeto(resultado);
		}
	}
}
