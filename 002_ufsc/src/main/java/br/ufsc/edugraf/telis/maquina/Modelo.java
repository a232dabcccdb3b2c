package br.ufsc.edugraf.telis.maquina;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;

/**
 * O modelo de uma atriz: suas agendas e os moldes de que herda agendas. Um molde é um modelo que
 * não se instancia.
 */
public class Modelo {

	private String nome;
	private final boolean molde;
	private final Dicionario agendas = new Dicionario();
	private final List<Modelo> moldes = new ArrayList<Modelo>();

	public Modelo(String nome) {
		this(nome, false);
	}

	public Modelo(String nome, boolean molde) {
		this.nome = nome;
		this.molde = molde;
	}

	public String obterNome() {
		return nome;
	}

	public void renomear(String nome) {
		this.nome = nome;
	}

	public boolean éMolde() {
		return molde;
	}

	/**
	 * Acrescenta uma agenda com o nome da gíria (a inicial se chama "iniciar").
	 */
	public void adicionarAgenda(Giria giria) throws ExcecaoEmTelis {
		adicionarAgenda(new Agenda(giria));
	}

	public void adicionarAgenda(Agenda agenda) throws ExcecaoEmTelis {
		agendas.adicionarElemento(agenda.obterNome(), agenda);
	}

	public Agenda obterAgendaLocal(String nome) {
		return (Agenda) agendas.obterElemento(nome);
	}

	/**
	 * @throws ExcecaoEmTelis se o molde for null (um nome de molde que não existe).
	 */
	public void adicionarMolde(Modelo molde) throws ExcecaoEmTelis {
		if (molde == null)
			throw new ExcecaoEmTelis(this, "Molde desconhecido no modelo " + nome);
		moldes.add(molde);
	}

	public Iterator<Modelo> obterIteradorDeMoldes() {
		return moldes.iterator();
	}

	/**
	 * A agenda deste modelo com o nome ou, se não houver, a primeira achada nos moldes.
	 */
	public Lista obterAgenda(String nome) {
		Agenda agenda = obterAgendaLocal(nome);
		if (agenda != null)
			return agenda.comoGiria();
		for (Modelo molde : moldes) {
			Lista daquele = molde.obterAgenda(nome);
			if (daquele != null)
				return daquele;
		}
		return null;
	}

	/**
	 * Compila as agendas do modelo e dos moldes e devolve a gíria "iniciar"; null se não houver.
	 */
	public Giria adaptarParaGiria(ContextoDeEdicao contexto) throws ExcecaoEmTelis {
		compilarAgendas(contexto);
		Agenda iniciar = obterAgendaLocal("iniciar");
		return iniciar == null ? null : iniciar.comoGiria();
	}

	private void compilarAgendas(ContextoDeEdicao contexto) throws ExcecaoEmTelis {
		for (int i = 0; i < agendas.tamanho(); i++) {
			Giria giria = ((Agenda) agendas.obterElemento(i)).comoGiria();
			if (!giria.estaCompilada())
				contexto.compilarGiria(giria);
		}
		for (Modelo molde : moldes)
			molde.compilarAgendas(contexto);
	}
}
