package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.NormalizadorDeNomesTelis;
import br.ufsc.edugraf.telis.maquina.NormalizadorTelis;

/**
 * Uma palavra com nome, que ao ser executada faz o que o nome indica: uma agenda do ator, uma
 * imagem, um som ou uma primitiva.
 */
public class Comando extends Palavra {

	private static final NormalizadorTelis normalizador = new NormalizadorDeNomesTelis();

	protected String nome;

	public Comando() {
	}

	public Comando(String nome) {
		this.nome = nome;
	}

	/**
	 * Uma agenda roda na mesma pilha; uma imagem ou um som se empilham; uma primitiva se executa.
	 */
	public void executar(Escopo escopo) throws ExcecaoEmTelis {
		Palavra palavra = escopo.contextoDeEdicao.obterPalavra(escopo, nome);
		if (palavra == null)
			throw new ExcecaoEmTelis(this, "Palavra desconhecida: " + nome);
		if (palavra instanceof Lista)
			escopo.executor.executarLista((Lista) palavra, escopo);
		else
			palavra.executar(escopo);
	}

	/**
	 * Numa máscara, texto, número e lista combinam com qualquer palavra desse tipo.
	 */
	public boolean combinar(Palavra palavra) {
		String curinga = normalizador.normalizarNomeDeElementoTelis(nome);
		if (curinga.equals("texto"))
			return palavra instanceof Texto;
		if (curinga.equals("numero"))
			return palavra instanceof Numero;
		if (curinga.equals("lista"))
			return palavra instanceof Lista;
		return equals(palavra);
	}

	public String obterNome() {
		return nome;
	}

	public boolean equals(Object o) {
		return o instanceof Comando && normalizador.sãoIguais(nome, ((Comando) o).nome);
	}

	public int hashCode() {
		return normalizador.normalizarNomeDeElementoTelis(nome).hashCode();
	}

	public String toString() {
		return nome;
	}
}
