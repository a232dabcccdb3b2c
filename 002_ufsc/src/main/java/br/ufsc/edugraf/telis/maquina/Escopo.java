/*
 * Holds one level of variable bindings for running Telis code, linked to an enclosing scope
 * through superior. A child scope copies the actor, stack, executor, loop counter, try flag and
 * both contexts from its parent. It also shares the parent's variable map until
 * usarOutrasVariaveis gives it a fresh one. Reads fall back outward through superior, and writes
 * go to the nearest scope that already holds the name.
 */
package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.executor.Executor;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Escopo
{
	private NormalizadorTelis normalizador = new NormalizadorDeNomesTelis();
	private final Object[] array = { this };

	protected Escopo superior = null;
	protected Map variaveis = null;

	public long contaGiros = -1;
	public Ator ator = null;
	private Pilha pilha = null;
	public Executor executor = null;
	public ContextoDeExecucao contextoDeExecucao = null;
	public ContextoDeEdicao contextoDeEdicao = null;

	public boolean dentroDeTentar = false;

	public Escopo(
		Ator ator,
		Pilha pilha,
		Executor executor,
		ContextoDeEdicao contextoDeEdicao,
		ContextoDeExecucao contextoDeExecucao)
	{
		this.ator = ator;
		fixarPilha(pilha);
		this.executor = executor;
		variaveis = Collections.synchronizedMap(new HashMap());
		this.contextoDeEdicao = contextoDeEdicao;
		this.contextoDeExecucao = contextoDeExecucao;
	}

	public Escopo(Escopo superior)
	{
		this.superior = superior;
		this.ator = superior.ator;
		fixarPilha(superior.obterPilha());
		this.executor = superior.executor;
		this.contaGiros = superior.contaGiros;
		// With the map shared, a child's own lookups already find the parent's variables, and its
		// writes are seen by the parent.
		this.variaveis = superior.variaveis;
		this.dentroDeTentar = superior.dentroDeTentar;
		this.contextoDeEdicao = superior.contextoDeEdicao;
		this.contextoDeExecucao = superior.contextoDeExecucao;
	}

	public Escopo()
	{
		variaveis = Collections.synchronizedMap(new HashMap());
	}

	public void declararVariavel(String nome) throws ExcecaoEmTelis
	{
		String nomeNormalizado =
			normalizador.normalizarNomeDeElementoTelis(nome);
		// The name is normalized first, and an empty Texto is stored so that lerVariavel finds the
		// declared name as non-null.
		variaveis.put(nomeNormalizado, new Texto(""));
	}

	public void fixarVariavel(String nome, Palavra palavra)
		throws ExcecaoEmTelis
	{
		// Order matters here: a name already in this map is overwritten; a name visible only in an
		// outer scope is written there; an unknown name is created in this scope.
		if (variaveis.get(nome) != null)
		{
			variaveis.put(nome, palavra);
		}
		else if (superior != null && superior.lerVariavel(nome) != null)
		{
			superior.fixarVariavel(nome, palavra);
		}
		else
			variaveis.put(nome, palavra);
	}

	public Palavra lerVariavel(String nome)
	{
		Palavra p = (Palavra) variaveis.get(nome);
		if (p == null)
		{
			if (superior != null)
				return superior.lerVariavel(nome);
		}
		return p;
	}

	public Escopo novoEscopo(Escopo escopoAtual)
	{
		return new Escopo(escopoAtual);
	}

	public Object[] obterArray()
	{
		return array;
	}

	public void usarOutrasVariaveis()
	{
		variaveis = Collections.synchronizedMap(new HashMap());
	}

	public void usarVariaveis(Escopo escopo)
	{
		variaveis = escopo.variaveis;
	}

	public void fixarPilha(Pilha pilha)
	{
		this.pilha = pilha;
		// The stack is told to use this scope for pre-evaluation, so the two constructors that set
		// a stack both register the scope with it.
		pilha.fixarEscopoDePreavaliacao(this);
	}

	public Pilha obterPilha()
	{
		return pilha;
	}
}
